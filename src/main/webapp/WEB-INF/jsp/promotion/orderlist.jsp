<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的抢单</title></head>
<body>
<h1>我的抢单</h1>
<p><a href="admin.do?method=ShowAllGoods">盈利项目</a></p>
<table border="1">
	<tr><th>oid</th><th>gid</th><th>name</th><th>pice</th><th>integral</th><th>storename</th><th>profit</th><th></th></tr>
	<c:forEach items="${order_union_list}" var="o">
		<tr><td>${o.oid}</td><td>${o.gid}</td><td>${o.name}</td><td>${o.pice}</td><td>${o.integral}</td><td>${o.storename}</td><td>${o.profit}</td>
			<td><form action="admin.do?method=removeOrder" method="post">
				<input type="hidden" name="order_id" value="${o.oid}"><button type="submit">撤销</button>
			</form></td></tr>
	</c:forEach>
</table>
<p>第 ${pageSupport.currentPageNo} / ${pageSupport.totalPageCount} 页</p>
</body>
</html>
