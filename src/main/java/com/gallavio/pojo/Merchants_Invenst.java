/*
 * Holds one merchant investment order: mid and tmid, points, cname and name, price, contact
 * region, address and phone, order number, state and a date. All fields are private and nullable.
 * Each getter and setter passes its value through with no validation and no derived fields, so
 * amounts and order numbers are whatever the caller supplies.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家投资订单
 */
public class Merchants_Invenst implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  /**
   * tmid is a String set beside mid; nothing here relates one to the other.
   */
  private String tmid;
  private String integral;// 积分
  private String cname;
  /**
   * price and integral are Strings, so a total across orders requires parsing each one.
   */
  private String price;// 金额
  private String name;
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String phone;// 联系电话
  private String address;// 详细地址
  /**
   * The order number is a String, so leading zeros and letters are kept as given; this class
   * enforces no uniqueness.
   */
  private String ordernumber;// 订单号
  private String state;
  /**
   * Because the field is named getdate, its accessors are getGetdate and setGetdate.
   */
  private Date getdate;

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

  public String getTmid() {
    return tmid;
  }

  public void setTmid(String tmid) {
    this.tmid = tmid;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }

  public String getCname() {
    return cname;
  }

  public void setCname(String cname) {
    this.cname = cname;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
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

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getOrdernumber() {
    return ordernumber;
  }

  public void setOrdernumber(String ordernumber) {
    this.ordernumber = ordernumber;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getGetdate() {
    return getdate;
  }

  public void setGetdate(Date getdate) {
    this.getdate = getdate;
  }

}
