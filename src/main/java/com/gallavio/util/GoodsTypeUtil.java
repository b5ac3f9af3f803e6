/*
 * Picks root nodes, maps whose "pid" renders as "0", out of a flat list of maps. The result is a
 * one-element list holding those roots, followed by an empty list.
 */
package com.gallavio.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsTypeUtil
{
	/**
	 * <p>showClasses接口树状结构
	 * </p>
	 * 
	 * @param list
	 * @return
	 */
	public static List getGoodsType(List list)
	{
		List goodsType = new ArrayList();// 组成tree状结构
		List firstList = new ArrayList();// 存储根节点

		if (list != null && list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{

				Map map = ((Map) list.get(i));
				String id = map.get("id") + "";// 主键id
				String pid = map.get("pid") + "";// parentid父类id
				String type = map.get("type") + "";// 节点类型
				String name = map.get("name") + "";
				// pid comes from + "", so an Integer 0 matches, while a missing or null pid
				// becomes "null" and is skipped.
				if ("0".equals(pid))
				{
					firstList.add(map);
				}
			}
		}
		List secondList = new ArrayList();// 存储二级节点
		// The empty list goes after the roots, so two roots A and B give [[A, B, []]].
		firstList.add(secondList);
		goodsType.add(firstList);
		return goodsType;
	}

	public static List getEqType(List list, int type)
	{
		List temp = new ArrayList();
		return temp;
	}
}
