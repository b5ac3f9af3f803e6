<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>创业经理详情</title></head>
<body>
<h1>创业经理详情</h1>
<table border="1">
	<tr><th>sigen</th><th>position_type</th><th>total</th><th>balance</th><th>frozen</th></tr>
	<tr><td>${user_detail.sigen}</td><td>${user_detail.position_type}</td><td>${user_detail.total}</td><td>${user_detail.balance}</td><td>${user_detail.frozen}</td></tr>
</table>
<h2>收益合计</h2>
<table border="1">
	<tr><th>total1 创业奖金</th><th>total2 管理补贴</th><th>total3 市场区域业绩奖励</th></tr>
	<tr><td>${result_list5.total1}</td><td>${result_list5.total2}</td><td>${result_list5.total3}</td></tr>
</table>
<h2>账户</h2>
<table border="1">
	<tr><th>mid</th><th>realname</th><th>total</th><th>count</th><th>money</th><th>balance</th><th>frozen</th><th>total_recommend</th><th>total_recommend_first</th><th>total_recommend_second</th><th>total_recommend_three</th><th>total_manager_first</th><th>total_manager_second</th><th>total_manager_three</th><th>recommends</th><th>total_position</th><th>sum_bonus</th><th>count_first</th><th>count_second</th><th>count_three</th></tr>
	<tr><td>${list6.mid}</td><td>${list6.realname}</td><td>${list6.total}</td><td>${list6.count}</td><td>${list6.money}</td><td>${list6.balance}</td><td>${list6.frozen}</td><td>${list6.total_recommend}</td><td>${list6.total_recommend_first}</td><td>${list6.total_recommend_second}</td><td>${list6.total_recommend_three}</td><td>${list6.total_manager_first}</td><td>${list6.total_manager_second}</td><td>${list6.total_manager_three}</td><td>${list6.recommends}</td><td>${list6.total_position}</td><td>${list6.sum_bonus}</td><td>${list6.count_first}</td><td>${list6.count_second}</td><td>${list6.count_three}</td></tr>
</table>
<h2>我的订单</h2>
<table border="1">
	<tr><th>mobile</th><th>apply_date</th><th>ordernumber</th><th>realname</th><th>price</th></tr>
	<tr><td>${list7.mobile}</td><td>${list7.apply_date}</td><td>${list7.ordernumber}</td><td>${list7.realname}</td><td>${list7.price}</td></tr>
</table>
<c:forTokens items="list2,list3,list4" delims="," var="name" varStatus="s">
<h2>${s.index == 0 ? '创业奖金' : s.index == 1 ? '管理补贴' : '市场区域业绩奖励'}</h2>
<table border="1">
	<tr><th>id</th><th>mid</th><th>tid</th><th>level</th><th>scale</th><th>before_total</th><th>after_total</th><th>trade_total</th><th>trade_type</th><th>trade_date</th><th>state</th><th>price</th><th>username</th><th>mobile</th></tr>
	<c:forEach items="${requestScope[name]}" var="r">
		<tr><td>${r.id}</td><td>${r.mid}</td><td>${r.tid}</td><td>${r.level}</td><td>${r.scale}</td><td>${r.before_total}</td><td>${r.after_total}</td><td>${r.trade_total}</td><td>${r.trade_type}</td><td>${r.trade_date}</td><td>${r.state}</td><td>${r.price}</td><td>${r.username}</td><td>${r.mobile}</td></tr>
	</c:forEach>
</table>
</c:forTokens>
<h2>本周收益</h2>
<form id="week" action="syauth.do?method=getObjectlist" method="post">日期 <input name="date" placeholder="yyyy-MM-dd"> <button type="submit">查看</button></form>
<table border="1" id="days"><tr><th>day</th><th>trade_type1</th><th>trade_type2</th><th>trade_type3</th></tr></table>
<p>
	<a href="syauth.do?method=toSeedetailsPioneer&amp;total=jiangjin">创业奖金明细</a>
	<a href="syauth.do?method=toSeedetailsPioneer&amp;total=guanli">管理补贴明细</a>
	<a href="syauth.do?method=toSeedetailsPioneer&amp;total=shichang">市场区域业绩奖励明细</a>
	<a href="syauth.do?method=getRturnDetailByMid">推广明细</a>
	<a href="pioneer_withdraw_deposit_detail.shtml">提现</a>
	<a href="syauth.do?method=getNotice">公告</a>
</p>
<script>
document.getElementById('week').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
		.then(function (r) { return r.json(); })
		.then(function (days) {
			var table = document.getElementById('days');
			while (table.rows.length > 1) { table.deleteRow(1); }
			days.forEach(function (d) {
				var row = table.insertRow();
				[d.day, d.trade_type1, d.trade_type2, d.trade_type3].forEach(function (v) { row.insertCell().textContent = v; });
			});
		});
	return false;
};
</script>
</body>
</html>
