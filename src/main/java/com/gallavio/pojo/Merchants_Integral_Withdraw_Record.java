/*
 * Records one points withdrawal by a merchant: the balance before and after, the points actually
 * withdrawn and the fee, the payout bank details and the payee's identity, and a state, type and
 * time. Fields are private, start null, and are stored and returned unchanged by their accessors.
 * No method relates the four point values to one another.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 积分提现记录
 */
public class Merchants_Integral_Withdraw_Record implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * All four point values are Strings set separately. Any relation among before, after, withdrawn
   * and fee holds only where a caller computes it, and arithmetic needs parsing first.
   */
  private String afterintegral;// 提现后积分
  private String beforeintegral;// 提现前积分
  private String integral;// 实际提现积分
  private String discountintegral;// 提现积分手续费
  private String bankno;// 银行联行号
  private String realname;// 真实姓名
  /**
   * card, bankno and identity are free Strings with no format check here.
   */
  private String card;// 银行卡号
  private String mid;// 商家id
  private String state;
  private String type;
  private String identity;// 身份证号码
  /**
   * drawdate keeps the caller's Date by reference.
   */
  private Date drawdate;// 提现时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getAfterintegral() {
    return afterintegral;
  }

  public void setAfterintegral(String afterintegral) {
    this.afterintegral = afterintegral;
  }

  public String getBeforeintegral() {
    return beforeintegral;
  }

  public void setBeforeintegral(String beforeintegral) {
    this.beforeintegral = beforeintegral;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }

  public String getDiscountintegral() {
    return discountintegral;
  }

  public void setDiscountintegral(String discountintegral) {
    this.discountintegral = discountintegral;
  }

  public String getBankno() {
    return bankno;
  }

  public void setBankno(String bankno) {
    this.bankno = bankno;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getCard() {
    return card;
  }

  public void setCard(String card) {
    this.card = card;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public Date getDrawdate() {
    return drawdate;
  }

  public void setDrawdate(Date drawdate) {
    this.drawdate = drawdate;
  }

}
