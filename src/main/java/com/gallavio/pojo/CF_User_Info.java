/*
 * Holds one registered user's account and profile: phone, password, type, region, real name,
 * address, and the registration and last-login times. The fields are private and start null. Each
 * is set and read through a getter and setter that store the value as given.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 用户信息
 */
public class CF_User_Info implements D3biBasePojo, Serializable {

  private Integer id;
  private String phone;// 手机号
  /**
   * The value is stored and returned exactly as passed; any transformation of it happens outside
   * this class.
   */
  private String password;// 登录密码
  /**
   * Unlike Adminuserinfo, whose type is an Integer, this type is a String, so the two do not
   * compare directly without conversion.
   */
  private String type;// 用户类型
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String state;
  private String realname;// 真实姓名
  private String address;// 详细地址
  private Date regdate;// 注册时间
  /**
   * login_date is a mutable Date kept by reference, so recording a new login means passing a new
   * Date to setLogin_date or mutating the shared one.
   */
  private Date login_date;// 最后登录时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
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

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public Date getRegdate() {
    return regdate;
  }

  public void setRegdate(Date regdate) {
    this.regdate = regdate;
  }

  public Date getLogin_date() {
    return login_date;
  }

  public void setLogin_date(Date login_date) {
    this.login_date = login_date;
  }

}
