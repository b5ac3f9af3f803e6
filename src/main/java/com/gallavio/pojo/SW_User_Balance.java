/*
 * Stores a balance snapshot for a user: balance and totalprice as strings, the owning uid, a state
 * and the time of the last change, with accessors only.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 用户余额
 */
public class SW_User_Balance implements D3biBasePojo, Serializable {

  private Integer id;
  private String balance;// 余额
  /**
   * This class enforces no relation between totalprice and balance.
   */
  private String totalprice;
  /**
   * updatedate is not refreshed by setBalance or setTotalprice, so whoever changes the amounts
   * must set it as well.
   */
  private Date updatedate;// 修改时间
  private String uid;// 用户id
  private String state;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getTotalprice() {
    return totalprice;
  }

  public void setTotalprice(String totalprice) {
    this.totalprice = totalprice;
  }

  public Date getUpdatedate() {
    return updatedate;
  }

  public void setUpdatedate(Date updatedate) {
    this.updatedate = updatedate;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

}
