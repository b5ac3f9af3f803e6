/*
 * Holds one row of pioneer ratio settings: a dispatch type and seven ratio values, all Strings,
 * built either empty or through the nine-argument constructor. Parsing the ratios into numbers and
 * applying them are left to callers, so a null or non-numeric ratio fails only where it is parsed.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 先锋比例表
 */
public class Merchants_Pioneer_Type implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * Any String is accepted here; the listed codes are not checked.
   */
  private String type;// 派发类型:
  // 0:普通消费分红，1：普通推荐分红在消费积分范围内，100%分红消费积分。
  // 2：调位，不扣消费金额和佣金。
  // 3：其它，暂时不用。
  private String discode1;// 先锋推荐返佣比例1
  private String discode2;// 先锋推荐返佣比例2
  private String discode3;// 先锋推荐返佣比例3
  private String discode4;// 先锋消费分红推荐比例1
  private String discode5;// 先锋消费分红推荐比例2
  private String discode6;// 先锋消费分红推荐比例3
  private String discode7;// 先锋消费积分分红比例

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getDiscode1() {
    return discode1;
  }

  public void setDiscode1(String discode1) {
    this.discode1 = discode1;
  }

  public String getDiscode2() {
    return discode2;
  }

  public void setDiscode2(String discode2) {
    this.discode2 = discode2;
  }

  public String getDiscode3() {
    return discode3;
  }

  public void setDiscode3(String discode3) {
    this.discode3 = discode3;
  }

  public String getDiscode4() {
    return discode4;
  }

  public void setDiscode4(String discode4) {
    this.discode4 = discode4;
  }

  public String getDiscode5() {
    return discode5;
  }

  public void setDiscode5(String discode5) {
    this.discode5 = discode5;
  }

  public String getDiscode6() {
    return discode6;
  }

  public void setDiscode6(String discode6) {
    this.discode6 = discode6;
  }

  public String getDiscode7() {
    return discode7;
  }

  public void setDiscode7(String discode7) {
    this.discode7 = discode7;
  }

  /**
   * Parameters run id, type, then discode1 to discode7 in order. All but id are Strings, so a
   * misordered ratio still compiles and lands in the wrong field.
   */
  public Merchants_Pioneer_Type(Integer id, String type, String discode1, String discode2, String discode3,
      String discode4, String discode5, String discode6, String discode7) {
    super();
    this.id = id;
    this.type = type;
    this.discode1 = discode1;
    this.discode2 = discode2;
    this.discode3 = discode3;
    this.discode4 = discode4;
    this.discode5 = discode5;
    this.discode6 = discode6;
    this.discode7 = discode7;
  }

  /**
   * This is needed because the constructor above removes the implicit one; every field starts
   * null.
   */
  public Merchants_Pioneer_Type() {
    super();
  }
}
