/*
 * Carries one settlement row: an integer id, a money balance kept as text, the mid it belongs to,
 * a state and a last-modified Date, with accessors only.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家结算
 */
public class Merchants_Settlement implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * The balance is a String, so no numeric parsing, scale or sign check happens in this class, and
   * callers must convert it themselves.
   */
  private String money;// 余额
  private String mid;// 商家id
  private String state;
  private Date sysdate;// 最新修改时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
