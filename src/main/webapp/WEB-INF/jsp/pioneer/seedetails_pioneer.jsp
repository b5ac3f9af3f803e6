<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${total}明细</title></head>
<body>
<h1>${total}明细</h1>
<table border="1">
	<tr><th>total1 创业奖金</th><th>total2 管理补贴</th><th>total3 市场区域业绩奖励</th></tr>
	<tr><td>${user_detail.total1}</td><td>${user_detail.total2}</td><td>${user_detail.total3}</td></tr>
</table>
<table border="1">
	<tr><th>id</th><th>mid</th><th>tid</th><th>level</th><th>scale</th><th>before_total</th><th>after_total</th><th>trade_total</th><th>trade_type</th><th>trade_date</th><th>state</th><th>price</th><th>username</th><th>mobile</th></tr>
	<c:forEach items="${list2}" var="r">
		<tr><td>${r.id}</td><td>${r.mid}</td><td>${r.tid}</td><td>${r.level}</td><td>${r.scale}</td><td>${r.before_total}</td><td>${r.after_total}</td><td>${r.trade_total}</td><td>${r.trade_type}</td><td>${r.trade_date}</td><td>${r.state}</td><td>${r.price}</td><td>${r.username}</td><td>${r.mobile}</td></tr>
	</c:forEach>
</table>
<p><a href="pioneerIndex.shtml">返回</a></p>
</body>
</html>
