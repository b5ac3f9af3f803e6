/*
 * Holds one merchant account: the login mobile and password, the store name and phone, a logo and
 * four enterprise image slots, province, city, county and address, coordinates, and the flag,
 * channel, username, state, note, scope and id strings, plus the registration time. The class only
 * stores values through getter and setter pairs. It applies no validation or password handling,
 * and it does not interpret any of the code fields.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家用户
 */
public class Merchants_User implements D3biBasePojo, Serializable {

  private Integer id;
  private String mobile;// 手机号
  /**
   * login_password is kept exactly as set, and this class neither hashes nor encrypts it, so the
   * getter returns whatever form the caller passed in.
   */
  private String login_password;// 登录密码
  private String storename;// 店铺名称
  private String logo;
  /**
   * The four enterprise image fields are independent slots; any of them may be null, and they are
   * never reordered or compacted here.
   */
  private String enterpriseimg;
  private String enterpriseimg2;
  private String enterpriseimg3;
  private String enterpriseimg4;
  private String tid;
  private String scope;
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String address;// 详细地址
  /**
   * coordinates is a single string whose layout is neither parsed nor checked here.
   */
  private String coordinates;// 坐标
  private String flag;
  /**
   * The codes listed for channel and state are not enforced, so any other string is stored
   * unchanged.
   */
  private String channel;// 2：先锋
  private String username;
  private String state;// 0：正常 1：审核中
  private String note;// 备注
  /**
   * mid, tmid and tid are stored as given, and no relation between them is checked here.
   */
  private String mid;
  private String tmid;
  private String storephone;// 商家电话
  /**
   * sysdate stays null until set, and the getter returns the stored Date object itself, so
   * mutating it changes this record.
   */
  private Date sysdate;// 注册商户的时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getLogin_password() {
    return login_password;
  }

  public void setLogin_password(String login_password) {
    this.login_password = login_password;
  }

  public String getStorename() {
    return storename;
  }

  public void setStorename(String storename) {
    this.storename = storename;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public String getEnterpriseimg() {
    return enterpriseimg;
  }

  public void setEnterpriseimg(String enterpriseimg) {
    this.enterpriseimg = enterpriseimg;
  }

  public String getEnterpriseimg2() {
    return enterpriseimg2;
  }

  public void setEnterpriseimg2(String enterpriseimg2) {
    this.enterpriseimg2 = enterpriseimg2;
  }

  public String getEnterpriseimg3() {
    return enterpriseimg3;
  }

  public void setEnterpriseimg3(String enterpriseimg3) {
    this.enterpriseimg3 = enterpriseimg3;
  }

  public String getEnterpriseimg4() {
    return enterpriseimg4;
  }

  public void setEnterpriseimg4(String enterpriseimg4) {
    this.enterpriseimg4 = enterpriseimg4;
  }

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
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

  public String getCoordinates() {
    return coordinates;
  }

  public void setCoordinates(String coordinates) {
    this.coordinates = coordinates;
  }

  public String getFlag() {
    return flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public String getChannel() {
    return channel;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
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

  public String getStorephone() {
    return storephone;
  }

  public void setStorephone(String storephone) {
    this.storephone = storephone;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
