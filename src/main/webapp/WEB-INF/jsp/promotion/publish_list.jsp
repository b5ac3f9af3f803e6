<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>发布项目</title></head>
<body>
<h1>发布项目</h1>
<p><a href="admin.do?method=ShowAllGoods">盈利项目</a> <a href="admin.do?method=ShowAllOrder">我的抢单</a></p>
<h2>未发布</h2>
<table border="1">
	<tr><th>id</th><th>name</th><th>pice</th><th></th></tr>
	<c:forEach items="${pub_list}" var="g">
		<tr><td>${g.id}</td><td>${g.name}</td><td>${g.pice}</td>
			<td><form action="admin.do?method=pubMyGoods" method="post">
				<input type="hidden" name="good_id" value="${g.id}">盈利 <input name="profit"> <button type="submit">发布</button>
			</form></td></tr>
	</c:forEach>
</table>
<h2>已发布</h2>
<table border="1">
	<tr><th>id</th><th>name</th><th>pice</th><th></th><th></th></tr>
	<c:forEach items="${order_union_list}" var="g">
		<tr><td>${g.id}</td><td>${g.name}</td><td>${g.pice}</td>
			<td><a href="admin.do?method=cancelPublish&amp;gid=${g.id}">取消发布</a></td>
			<td><button type="button" onclick="myData(${g.id})">详情</button></td></tr>
	</c:forEach>
</table>
<p>第 ${pageSupport.currentPageNo} / ${pageSupport.totalPageCount} 页</p>
<pre id="data"></pre>
<script>
function myData(gid) {
	fetch('admin.do?method=getMyData&gid=' + gid)
		.then(function (r) { return r.text(); })
		.then(function (t) { document.getElementById('data').textContent = t; });
}
</script>
</body>
</html>
