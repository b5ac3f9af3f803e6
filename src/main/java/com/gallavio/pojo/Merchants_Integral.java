/*
 * Keeps a merchant's current points balance along with the most recent addition and when it
 * happened. All are nullable fields behind plain accessors.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家蜂窝统计（商家积分）
 */
public class Merchants_Integral implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  /**
   * The balance and the latest addition are separate Strings, and setting add_integral does not
   * change integral. A balance of "80" after adding "20" to "60" exists only if the caller writes
   * it.
   */
  private String integral;// 现有积分
  private Date sysdate;
  /**
   * sysdate and add_date are independent Dates, each set on its own.
   */
  private Date add_date;// 最近增加时间
  private String add_integral;// 最近增加积分
  private String state;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

  public Date getAdd_date() {
    return add_date;
  }

  public void setAdd_date(Date add_date) {
    this.add_date = add_date;
  }

  public String getAdd_integral() {
    return add_integral;
  }

  public void setAdd_integral(String add_integral) {
    this.add_integral = add_integral;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

}
