/*
 * Holds one pioneer withdrawal record: the amounts before and after, the withdrawn sum and fee,
 * the target card and holder details, timestamps and status codes. It has only getters and
 * setters, so instances come from the implicit no-argument constructor with every field null.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 先锋提现表
 */
public class Merchants_Pioneer_Withdraw implements D3biBasePojo, Serializable {

  private Integer id;// id
  private String mid;// mid
  /**
   * The four money fields are independent Strings. Nothing here computes one from another or
   * checks them against each other, so any relation among them holds only if the caller sets them
   * that way.
   */
  private String before_money;// 提现之前金额
  private String after_money;// 提现之后金额
  private String withdraw_money;// 提现金额
  private String deduction_money;// 手续费
  private String withdraw_bankcard;// 提现银行卡
  /**
   * Both Date fields keep the caller's object itself, so changing it later changes this record.
   * receipt_date stays null until a receipt time is set.
   */
  private Date withdraw_date;// 提现时间
  private String realname;// 真实姓名
  private String bankno;// 银行联行号
  private String identity;// 身份证号
  /**
   * status and state are separate codes. Neither setter restricts values to those listed, so an
   * unknown code is stored as is.
   */
  private String status;// 到账状态:0待上传小票1到账
  private String state;// 状态（上级是否禁用）1是离线 0是非离线
  private Date receipt_date;// 小票时间
  private String receipt_note;// 备注
  private String withdraw_type;// 提现类型[0：推荐奖励提现，1：管理奖励提现，2：晋升提现]

  /**
   * Accessors begin with withdraw_type, out of field order, and each setter overwrites its field
   * with the argument, null included.
   */
  public String getWithdraw_type() {
    return withdraw_type;
  }

  public void setWithdraw_type(String withdraw_type) {
    this.withdraw_type = withdraw_type;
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

  public String getBefore_money() {
    return before_money;
  }

  public void setBefore_money(String before_money) {
    this.before_money = before_money;
  }

  public String getAfter_money() {
    return after_money;
  }

  public void setAfter_money(String after_money) {
    this.after_money = after_money;
  }

  public String getWithdraw_money() {
    return withdraw_money;
  }

  public void setWithdraw_money(String withdraw_money) {
    this.withdraw_money = withdraw_money;
  }

  public String getDeduction_money() {
    return deduction_money;
  }

  public void setDeduction_money(String deduction_money) {
    this.deduction_money = deduction_money;
  }

  public String getWithdraw_bankcard() {
    return withdraw_bankcard;
  }

  public void setWithdraw_bankcard(String withdraw_bankcard) {
    this.withdraw_bankcard = withdraw_bankcard;
  }

  public Date getWithdraw_date() {
    return withdraw_date;
  }

  public void setWithdraw_date(Date withdraw_date) {
    this.withdraw_date = withdraw_date;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getBankno() {
    return bankno;
  }

  public void setBankno(String bankno) {
    this.bankno = bankno;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getReceipt_date() {
    return receipt_date;
  }

  public void setReceipt_date(Date receipt_date) {
    this.receipt_date = receipt_date;
  }

  public String getReceipt_note() {
    return receipt_note;
  }

  public void setReceipt_note(String receipt_note) {
    this.receipt_note = receipt_note;
  }

}
