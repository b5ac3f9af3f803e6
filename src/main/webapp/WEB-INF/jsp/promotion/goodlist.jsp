<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>盈利项目</title></head>
<body>
<h1>盈利项目</h1>
<p><a href="admin.do?method=ShowAllGoods">全部</a> <a href="admin.do?method=ShowAllOrder">我的抢单</a> <a href="goods_publish.shtml">发布项目</a></p>
<p>分类
	<c:forEach items="${type_list}" var="t">
		<a href="<c:url value="admin.do"><c:param name="method" value="getTypeGoods"/><c:param name="tid" value="${t.id}"/></c:url>">${t.name}</a>
	</c:forEach>
</p>
<p>品牌
	<c:forEach items="${brand_list}" var="b">
		<a href="<c:url value="admin.do"><c:param name="method" value="getBrandGoods"/><c:param name="brand" value="${b.brand}"/></c:url>">${b.brand}</a>
	</c:forEach>
</p>
<table border="1">
	<tr><th>id</th><th>name</th><th>pice</th><th>integral</th><th>brand</th><th>tid</th><th>storename</th><th>mid</th><th>profit</th><th>user_num</th><th>good_pubdate</th><th></th></tr>
	<c:forEach items="${good_list}" var="g">
		<tr><td>${g.id}</td><td>${g.name}</td><td>${g.pice}</td><td>${g.integral}</td><td>${g.brand}</td><td>${g.tid}</td><td>${g.storename}</td><td>${g.mid}</td><td>${g.profit}</td><td>${g.user_num}</td><td>${g.good_pubdate}</td>
			<td><form class="order" action="admin.do?method=SaveOrder" method="post">
				<input type="hidden" name="gid" value="${g.id}"><input type="hidden" name="mid" value="${g.mid}">
				<input type="hidden" name="profit" value="${g.profit}"><button type="submit">抢单</button>
			</form></td></tr>
	</c:forEach>
</table>
<p>第 ${pageSupport.currentPageNo} / ${pageSupport.totalPageCount} 页</p>
<p id="message"></p>
<script>
document.querySelectorAll('form.order').forEach(function (f) {
	f.onsubmit = function () {
		fetch(f.action, {method: 'POST', body: new URLSearchParams(new FormData(f))})
			.then(function (r) { return r.json(); })
			.then(function (m) { document.getElementById('message').textContent = m.str; });
		return false;
	};
});
</script>
</body>
</html>
