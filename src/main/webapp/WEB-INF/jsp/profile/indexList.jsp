<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>财富首页</title></head>
<body>
<h1>财富首页</h1>
<p>
	<a href="dic.do?method=getUser">商户信息</a> |
	<a href="dic.do?method=getUsersInfo">个人信息</a> |
	<a href="dic.do?method=getposcode">微店绩效</a> |
	<a href="dic.do?method=getbankcard">银行卡信息</a> |
	<a href="dic.do?method=userList">员工信息</a>
</p>
<p>
	<a href="dic.do?method=govipCardAdd">添加VIP卡</a> |
	<a href="dic.do?method=vipCardList">VIP卡列表</a> |
	<a href="dic.do?method=getTemplatevip">VIP卡模板</a> |
	<a href="dic.do?method=vipCardOrder">会员订单</a> |
	<a href="dic.do?method=getVip">VIP会员</a>
</p>
<p>
	<a href="dic.do?method=orderList">30天特权订单</a> |
	<a href="dic.do?method=orderChartList">特权订单图表</a> |
	<a href="dic.do?method=salesProduct">销售业绩</a> |
	<a href="dic.do?method=goIndex">退出</a>
</p>
<p>
	<a href="tjix.do?method=toMerchantsAddGoods">添加商品</a> |
	<a href="tjix.do?method=product_uplist_request">出售中的商品</a> |
	<a href="product_Pendingauditlist_request.shtml">待审核的商品</a> |
	<a href="tjix.do?method=product_Notthroughlist_request">未通过的商品</a> |
	<a href="tjix.do?method=product_downlist_request">已下架的商品</a> |
	<a href="tjix.do?method=product_count_request">商品统计</a>
</p>
<p>
	<a href="billtOrdrdatarecord.shtml">销售订单</a> |
	<a href="getorderBuyList.shtml">采购订单</a> |
	<a href="tjix.do?method=getsettlementList">结算提现</a> |
	<a href="bill_members.shtml">提现记录</a> |
	<a href="check_integral.shtml">积分提现记录</a> |
	<a href="tjix.do?method=getincomedetailmoneyList">收入明细</a>
</p>
<p>
	<a href="admin.do?method=getIntegral">推广积分</a> |
	<a href="admin.do?method=ShowAllGoods">商品市场</a> |
	<a href="goods_publish.shtml">发布商品</a> |
	<a href="tjix.do?method=getHiveUserDetails">蜂巢</a> |
	<a href="account_security.shtml">账户安全</a>
</p>

<h2>商户</h2>
<table border="1">
	<tr><th>id</th><th>mobile</th><th>username</th><th>storename</th><th>channel</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="u">
		<tr><td>${u.id}</td><td>${u.mobile}</td><td>${u.username}</td><td>${u.storename}</td><td>${u.channel}</td><td>${u.state}</td><td>${u.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>待结算</h2>
<table border="1">
	<tr><th>id</th><th>money</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list2}" var="s">
		<tr><td>${s.id}</td><td>${s.money}</td><td>${s.state}</td><td>${s.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>提现记录</h2>
<table border="1">
	<tr><th>id</th><th>money</th><th>fetchmoney</th><th>balance</th><th>discountmoney</th><th>card</th><th>name</th><th>type</th><th>status</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list4}" var="t">
		<tr><td>${t.id}</td><td>${t.money}</td><td>${t.fetchmoney}</td><td>${t.balance}</td><td>${t.discountmoney}</td><td>${t.card}</td><td>${t.name}</td><td>${t.type}</td><td>${t.status}</td><td>${t.state}</td><td>${t.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>积分</h2>
<table border="1">
	<tr><th>id</th><th>integral</th><th>add_integral</th><th>add_date</th><th>sysdate</th></tr>
	<c:forEach items="${list5}" var="i">
		<tr><td>${i.id}</td><td>${i.integral}</td><td>${i.add_integral}</td><td>${i.add_date}</td><td>${i.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>积分分配计算</h2>
<form action="dic.do?method=count" method="post">
	消费总金额 <input name="xfzje">
	实际折扣 <input name="sjzk">
	<button type="submit">计算</button>
</form>
<p>积分抵扣 ${jfdk} 用户积分 ${fyhjf} 商户积分 ${fshjf} 平台积分 ${fptjf}</p>
</body>
</html>
