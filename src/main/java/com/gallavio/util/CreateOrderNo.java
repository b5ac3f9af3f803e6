package com.gallavio.util;

/**
 * Builds an order number by appending the DateTimeUtil date-time string to a random long from
 * RandomNumberUtil.randomLong(6).
 */
public class CreateOrderNo
{
	public  String getOrderNo()
	{
		// 获取随机数
		long no = RandomNumberUtil.randomLong(6);
		
		// 时间
		String date = DateTimeUtil.getDateTime();
	
		// 支付订单号
		String out_trade_no ="" + no + date;
		
		return out_trade_no;
	}
}
