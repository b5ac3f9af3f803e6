/*
 * Represents one order: the buying user id, an order number, four goods ids each paired with a
 * quantity, a total price, a payment status, a payment time and a state. It has accessors only,
 * and nothing computes the total from the goods lines.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 订单
 */
public class SW_Order implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 用户id
  private String orderno;// 订单号
  /**
   * gidN pairs with numN for N from one to four; nothing here requires every slot to be filled,
   * and there is no fifth slot.
   */
  private String gid1;// 商品1
  private String gid2;// 商品2
  private String gid3;// 商品3
  private String gid4;// 商品4
  /**
   * Quantities are strings, so "2" and "02" count as different values here; convert them before
   * comparing or summing.
   */
  private String num1;// 商品1数量
  private String num2;// 商品2数量
  private String num3;// 商品3数量
  private String num4;// 商品4数量
  /**
   * totalprice is stored, not derived: with num1 "2" at a unit price of 5, the caller must set
   * "10" itself, because this class holds no prices.
   */
  private String totalprice;// 总价
  private String status;// 支付状态
  private Date paydate;// 支付时间
  private String state;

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

  public String getOrderno() {
    return orderno;
  }

  public void setOrderno(String orderno) {
    this.orderno = orderno;
  }

  public String getGid1() {
    return gid1;
  }

  public void setGid1(String gid1) {
    this.gid1 = gid1;
  }

  public String getGid2() {
    return gid2;
  }

  public void setGid2(String gid2) {
    this.gid2 = gid2;
  }

  public String getGid3() {
    return gid3;
  }

  public void setGid3(String gid3) {
    this.gid3 = gid3;
  }

  public String getGid4() {
    return gid4;
  }

  public void setGid4(String gid4) {
    this.gid4 = gid4;
  }

  public String getNum1() {
    return num1;
  }

  public void setNum1(String num1) {
    this.num1 = num1;
  }

  public String getNum2() {
    return num2;
  }

  public void setNum2(String num2) {
    this.num2 = num2;
  }

  public String getNum3() {
    return num3;
  }

  public void setNum3(String num3) {
    this.num3 = num3;
  }

  public String getNum4() {
    return num4;
  }

  public void setNum4(String num4) {
    this.num4 = num4;
  }

  public String getTotalprice() {
    return totalprice;
  }

  public void setTotalprice(String totalprice) {
    this.totalprice = totalprice;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Date getPaydate() {
    return paydate;
  }

  public void setPaydate(Date paydate) {
    this.paydate = paydate;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

}
