/*
 * Holds one merchant bank-card record, including the pay password, failure counter and identity
 * details, as a mutable bean. It is created through the implicit no-argument constructor and
 * filled by setters. Nothing in it checks formats or state changes, and each setter stores its
 * argument as given.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家银行卡
 */
public class Merchants_Bankcard implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  private String bank;// 所属银行
  private String card;// 银行卡号
  private String bankno;// 银行联行号
  private String address;// 所属地址
  private Date sysdate;
  /**
   * The state rules in the comment are not enforced here: setState accepts any String, including a
   * move away from 2.
   */
  private String state;// 0：正常1：审核状态(可用,不可用) 2：表示禁用(此状态为最终状态)
  /**
   * This is held exactly as set, with no transformation in this class. Because the field is not
   * transient, Java serialization of the object includes it.
   */
  private String pay_password;
  private Date counydate;
  /**
   * The failure count is a String, so incrementing it means parsing, adding and writing it back. A
   * null or non-numeric value fails at the parse.
   */
  private String countnum;// 密码验证失败次数
  private String realname;
  private String identity;// 身份证号码
  private String receipt;// 小票

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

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

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getCard() {
    return card;
  }

  public void setCard(String card) {
    this.card = card;
  }

  public String getBankno() {
    return bankno;
  }

  public void setBankno(String bankno) {
    this.bankno = bankno;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getPay_password() {
    return pay_password;
  }

  public void setPay_password(String pay_password) {
    this.pay_password = pay_password;
  }

  public Date getCounydate() {
    return counydate;
  }

  public void setCounydate(Date counydate) {
    this.counydate = counydate;
  }

  public String getCountnum() {
    return countnum;
  }

  public void setCountnum(String countnum) {
    this.countnum = countnum;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getReceipt() {
    return receipt;
  }

  public void setReceipt(String receipt) {
    this.receipt = receipt;
  }

}
