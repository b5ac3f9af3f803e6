/*
 * Holds one pioneer application order: mid, its upline and the upline's own upline, the investment
 * price, order number, state, application type, mobile, bonus flag and application time. Fields
 * are private and nullable. The accessors store and return them without checks, so the two upline
 * levels are just Strings set by the caller.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 先锋申请订单
 */
public class Merchants_Pioneer_Business implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// mid
  /**
   * pid and ppid are filled separately; nothing here derives ppid from pid.
   */
  private String pid;// 上级
  private String ppid;// 上上级
  private String price;// 投资金额
  private Date apply_date;// 申请时间
  private String ordernumber;// 订单号
  /**
   * The field itself starts null, so the value 1 exists only where a caller sets it.
   */
  private String state;// 默认1：未支付
  private String apply_type;// 申请类型
  private String mobile;// 手机号
  /**
   * bonus_flag is a String flag with no values defined here.
   */
  private String bonus_flag;// 是否可以参与消费分红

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

  public String getPid() {
    return pid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public String getPpid() {
    return ppid;
  }

  public void setPpid(String ppid) {
    this.ppid = ppid;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public Date getApply_date() {
    return apply_date;
  }

  public void setApply_date(Date apply_date) {
    this.apply_date = apply_date;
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

  public String getApply_type() {
    return apply_type;
  }

  public void setApply_type(String apply_type) {
    this.apply_type = apply_type;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getBonus_flag() {
    return bonus_flag;
  }

  public void setBonus_flag(String bonus_flag) {
    this.bonus_flag = bonus_flag;
  }

}
