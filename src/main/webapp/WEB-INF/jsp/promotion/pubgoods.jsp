<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>发布商品</title></head>
<body>
<h1>发布商品</h1>
<table border="1">
	<tr><th>id</th><th>name</th><th>pice</th><th></th></tr>
	<c:forEach items="${pub_list}" var="g">
		<tr><td>${g.id}</td><td>${g.name}</td><td>${g.pice}</td>
			<td><form action="admin.do?method=pubMyGoods" method="post">
				<input type="hidden" name="good_id" value="${g.id}">盈利 <input name="profit"> <button type="submit">发布</button>
			</form></td></tr>
	</c:forEach>
</table>
</body>
</html>
