/*
 * Holds one pioneer account total for a merchant: investment, balances, frozen sums, and dividend
 * and management-reward buckets, each split into first, second and third tiers where the fields
 * carry those suffixes. Every amount is a String, with no arithmetic or checks here, so totals,
 * balances and their tier parts stay consistent only through whatever code sets them. The
 * six-argument constructor fills just id, mid, total, balance, count and date, leaving the other
 * fields null until their setters run.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 先锋表
 */
public class Merchants_Pioneer_Total implements D3biBasePojo, Serializable {

  private Integer id;// id
  private String mid;// mid
  private String price;// 投资金额
  private String total;// 总金额
  private String total_bonus;// 累计获得总奖金
  private String balance;// 可用
  /**
   * count and frozen are separate Strings, and nothing in this class keeps them in step.
   */
  private String count;// 冻结金额
  private String apply_type;// 申请类型
  /**
   * The setter keeps the caller's Date object itself, so changing it later also changes this
   * record.
   */
  private Date date;// 先锋申请时间
  private String frozen;// 冻结
  /**
   * Per their comments, balance_recommend and total_recommend pair an available amount with a
   * frozen one, and total_recommend is further split into three tier fields below. None of these
   * is recomputed from the others here.
   */
  private String balance_recommend;// 基友分红
  private String total_recommend;// 冻结基友分红金额
  private String balance_position;// 分红
  private String total_position;// 冻结分红
  private String balance_manager;// 管理奖
  private String total_manager_first;// 一级
  private String total_manager_second;// 二级
  private String total_manager_three;// 三级
  /**
   * This is a String flag like the others, and no allowed values are checked here.
   */
  private String bonus_flag;// 是否可以参与消费分红（商家，用于后台设置）
  private String sum_bonus;// 累计参与消费分红
  private String state;// 状态（上级是否禁用）1是离线 0是非离线
  private String total_recommend_first;// 基友冻结分红一级
  private String total_recommend_second;// 基友冻结分红二级
  private String total_recommend_three;// 基友冻结分红三级
  /**
   * The three tier amounts are independent fields; their sum is neither computed nor compared with
   * any total here.
   */
  private String count_first;// 一级分红金额
  private String count_second;// 二级分红金额
  private String count_three;// 三级分红金额
  /**
   * state and activity, like bonus_flag, are Strings, so codes other than those listed in their
   * comments are stored without complaint.
   */
  private String activity;//0:活动  1:非活动

  /**
   * Accessors are grouped loosely rather than in field order, and the tier fields' accessors sit
   * after the constructors. Each setter overwrites its field with the argument, null included.
   */
  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getTotal_bonus() {
    return total_bonus;
  }

  public void setTotal_bonus(String total_bonus) {
    this.total_bonus = total_bonus;
  }

  public String getBonus_flag() {
    return bonus_flag;
  }

  public void setBonus_flag(String bonus_flag) {
    this.bonus_flag = bonus_flag;
  }

  public String getSum_bonus() {
    return sum_bonus;
  }

  public void setSum_bonus(String sum_bonus) {
    this.sum_bonus = sum_bonus;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getTotal_recommend() {
    return total_recommend;
  }

  public void setTotal_recommend(String total_recommend) {
    this.total_recommend = total_recommend;
  }

  public String getTotal_position() {
    return total_position;
  }

  public void setTotal_position(String total_position) {
    this.total_position = total_position;
  }

  public String getTotal_manager_first() {
    return total_manager_first;
  }

  public void setTotal_manager_first(String total_manager_first) {
    this.total_manager_first = total_manager_first;
  }

  public String getTotal_manager_second() {
    return total_manager_second;
  }

  public void setTotal_manager_second(String total_manager_second) {
    this.total_manager_second = total_manager_second;
  }

  public String getTotal_manager_three() {
    return total_manager_three;
  }

  public void setTotal_manager_three(String total_manager_three) {
    this.total_manager_three = total_manager_three;
  }

  public String getBalance_recommend() {
    return balance_recommend;
  }

  public void setBalance_recommend(String balance_recommend) {
    this.balance_recommend = balance_recommend;
  }

  public String getBalance_position() {
    return balance_position;
  }

  public void setBalance_position(String balance_position) {
    this.balance_position = balance_position;
  }

  public String getBalance_manager() {
    return balance_manager;
  }

  public void setBalance_manager(String balance_manager) {
    this.balance_manager = balance_manager;
  }

  public String getFrozen() {
    return frozen;
  }

  public void setFrozen(String frozen) {
    this.frozen = frozen;
  }

  public String getApply_type() {
    return apply_type;
  }

  public void setApply_type(String apply_type) {
    this.apply_type = apply_type;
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

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }


  /**
   * Only these six fields are set here. total, balance and count are adjacent Strings, so passing
   * them in another order still compiles. price, frozen and all the bonus and tier fields stay
   * null, so code reading them after this constructor must handle null.
   */
  public Merchants_Pioneer_Total(Integer id, String mid, String total, String balance, String count, Date date) {
    super();
    this.id = id;
    this.mid = mid;
    this.total = total;
    this.balance = balance;
    this.count = count;
    this.date = date;
  }

  /**
   * This is required alongside the six-argument constructor, which removes the implicit
   * no-argument one; it leaves every field null.
   */
  public Merchants_Pioneer_Total() {
    super();
  }

  public String getTotal_recommend_first() {
    return total_recommend_first;
  }

  public void setTotal_recommend_first(String total_recommend_first) {
    this.total_recommend_first = total_recommend_first;
  }

  public String getTotal_recommend_second() {
    return total_recommend_second;
  }

  public void setTotal_recommend_second(String total_recommend_second) {
    this.total_recommend_second = total_recommend_second;
  }

  public String getTotal_recommend_three() {
    return total_recommend_three;
  }

  public void setTotal_recommend_three(String total_recommend_three) {
    this.total_recommend_three = total_recommend_three;
  }

  public String getCount_first() {
    return count_first;
  }

  public void setCount_first(String count_first) {
    this.count_first = count_first;
  }

  public String getCount_second() {
    return count_second;
  }

  public void setCount_second(String count_second) {
    this.count_second = count_second;
  }

  public String getCount_three() {
    return count_three;
  }

  public void setCount_three(String count_three) {
    this.count_three = count_three;
  }

  public String getActivity() {
    return activity;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }
  
}
