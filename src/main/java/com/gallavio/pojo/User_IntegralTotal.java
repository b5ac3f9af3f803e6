/*
 * Carries only an id and an integral value held as text, with a getter and a setter for each.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 用户积分统计
 */
public class User_IntegralTotal implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * Callers must parse integral before doing any arithmetic with it.
   */
  private String integral;// 积分

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }

}
