/*
 * Captures one merchant application: the applicant's name and username, mobile, type, note, region
 * and address, plus an application state and a timestamp. Every field is private and starts null.
 * The getters and setters store and return values unchanged, so a new instance reports no state
 * until setState is called.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商户申请
 */
public class Merchants_Apply implements D3biBasePojo, Serializable {

  private Integer id;
  private String username;
  private String mobile;// 手机号
  private String type;
  private String note;// 备注
  /**
   * name and username are separate Strings; no link between them is enforced here.
   */
  private String name;
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String address;// 详细地址
  /**
   * The state is a String code compared with equals; a freshly built object holds null here, not
   * "1".
   */
  private String state;// 申请状态：1：发起申请
  /**
   * sysdate keeps the caller's Date by reference.
   */
  private Date sysdate;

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

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCounty() {
    return county;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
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
