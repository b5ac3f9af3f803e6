/*
 * Holds one back-office user as a mutable bean. It has five nullable fields, and each is read and
 * written only through its plain getter and setter, with no validation or derived values. Java
 * derives a serial version from the class shape because none is declared, so adding, removing or
 * retyping a field changes it.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 后台登录用户（session "USER_INFO"）
 */
public class Adminuserinfo implements D3biBasePojo, Serializable {

  private Integer id;
  private String username;// 用户名称
  private String usercode;// 用户编码
  /**
   * type is an Integer while status is a String, so type compares numerically and status with
   * equals; either is null until set.
   */
  private Integer type;// 类型
  private String status;// 用户状态

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getUsercode() {
    return usercode;
  }

  public void setUsercode(String usercode) {
    this.usercode = usercode;
  }

  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

}
