/*
 * Carries the logistics part of a merchant order: a logistics status code, a check date, and the
 * courier name and tracking number. Each sits behind a plain accessor.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家订单
 */
public class Merchants_Order implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * The status is a String, so compare it with equals against "0", "1" or "2"; a fresh object
   * holds null.
   */
  private String logistics;// 物流状态  0：正常参入物流状态   1：正常物流状态状态  2：为无物流信息状态
  private Date checkdate;
  private String expresname;// 快递名称
  private String expressno;// 快递单号

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getLogistics() {
    return logistics;
  }

  public void setLogistics(String logistics) {
    this.logistics = logistics;
  }

  public Date getCheckdate() {
    return checkdate;
  }

  public void setCheckdate(Date checkdate) {
    this.checkdate = checkdate;
  }

  public String getExpresname() {
    return expresname;
  }

  public void setExpresname(String expresname) {
    this.expresname = expresname;
  }

  public String getExpressno() {
    return expressno;
  }

  public void setExpressno(String expressno) {
    this.expressno = expressno;
  }

}
