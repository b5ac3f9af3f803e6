/*
 * Logs one check for a user: the user, a state and the time of the check. Each value is stored and
 * returned unchanged by its getter and setter.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 验证码记录
 */
public class CheckBankRecord implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;
  private String state;
  /**
   * checkdate is a java.util.Date held by reference, so later changes to the passed object show
   * through getCheckdate.
   */
  private Date checkdate;// 验证时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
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

  public Date getCheckdate() {
    return checkdate;
  }

  public void setCheckdate(Date checkdate) {
    this.checkdate = checkdate;
  }

}
