/*
 * Records one withdrawal for a merchant: the mid, the money before, the amount taken out, the
 * remaining balance and a fee, along with the payee's card, real name, identity number and bank
 * branch number, plus state, status, type and a timestamp. Each field is only stored and returned
 * through its accessor pair, and no arithmetic links the money fields.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家提现记录
 */
public class Merchants_Takemoney implements D3biBasePojo, Serializable {

  private Integer id;
  private String state;
  private String mid;// 商家id
  /**
   * money, fetchmoney, discountmoney and balance are independent strings, and nothing here derives
   * one from another, so the code that builds the record must keep them consistent.
   */
  private String money;// 余额
  private String fetchmoney;// 取出余额
  private String balance;// 剩余余额
  private String card;// 银行卡号
  /**
   * state, status and type have no listed values in this class and accept any string, null
   * included.
   */
  private String status;
  private String discountmoney;// 手续费
  private String name;// 真实姓名
  private String identity;// 身份证号码
  private String baddress;// 银行联行号
  private String type;
  private Date sysdate;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getFetchmoney() {
    return fetchmoney;
  }

  public void setFetchmoney(String fetchmoney) {
    this.fetchmoney = fetchmoney;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getCard() {
    return card;
  }

  public void setCard(String card) {
    this.card = card;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getDiscountmoney() {
    return discountmoney;
  }

  public void setDiscountmoney(String discountmoney) {
    this.discountmoney = discountmoney;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public String getBaddress() {
    return baddress;
  }

  public void setBaddress(String baddress) {
    this.baddress = baddress;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
