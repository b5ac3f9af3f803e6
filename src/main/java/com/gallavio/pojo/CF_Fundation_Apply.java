/*
 * Carries one fund application as a mutable bean: the applicant's identity and contact data, an
 * address, promo codes, the requested grade and the review outcome. Its review fields match
 * CF_Agency_Apply name for name. It has personal fields in place of company ones and
 * fundation_grade in place of apply_money. Every field is private, starts null and passes through
 * its getter and setter unchanged.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 基金申请
 */
public class CF_Fundation_Apply implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * identity and realname are plain Strings; this class stores whatever it is given without any
   * format check.
   */
  private String identity;// 身份证号码
  private String realname;// 真实姓名
  private String phone;// 联系电话
  private String email;// 邮箱
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String address;// 详细地址
  private String self_code;// 自己的推广码
  private String super_code;// 上级推广码
  private String uid;// 用户id
  /**
   * Stored as a String code, so compare it with equals against "1", "2" or "3"; null means unset.
   */
  private String receipt_flag;// 1：申请中 2：审核通过 3：审核未通过
  private String state;
  /**
   * The grade is a free String with no allowed values listed here.
   */
  private String fundation_grade;// 基金等级
  private Date apply_date;// 申请时间
  /**
   * verify_date stays null until set; both dates are kept as the caller's Date objects by
   * reference.
   */
  private Date verify_date;// 审核时间
  private String receipt;// 审核意见
  /**
   * receipt_uid, like uid, is a String, so it matches other user ids by equals.
   */
  private String receipt_uid;// 审核人

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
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

  public String getSelf_code() {
    return self_code;
  }

  public void setSelf_code(String self_code) {
    this.self_code = self_code;
  }

  public String getSuper_code() {
    return super_code;
  }

  public void setSuper_code(String super_code) {
    this.super_code = super_code;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getReceipt_flag() {
    return receipt_flag;
  }

  public void setReceipt_flag(String receipt_flag) {
    this.receipt_flag = receipt_flag;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getFundation_grade() {
    return fundation_grade;
  }

  public void setFundation_grade(String fundation_grade) {
    this.fundation_grade = fundation_grade;
  }

  public Date getApply_date() {
    return apply_date;
  }

  public void setApply_date(Date apply_date) {
    this.apply_date = apply_date;
  }

  public Date getVerify_date() {
    return verify_date;
  }

  public void setVerify_date(Date verify_date) {
    this.verify_date = verify_date;
  }

  public String getReceipt() {
    return receipt;
  }

  public void setReceipt(String receipt) {
    this.receipt = receipt;
  }

  public String getReceipt_uid() {
    return receipt_uid;
  }

  public void setReceipt_uid(String receipt_uid) {
    this.receipt_uid = receipt_uid;
  }

}
