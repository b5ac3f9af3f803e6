<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>推广明细</title></head>
<body>
<h1>推广明细（${temp_length}）</h1>
<table border="1" id="returns">
	<tr><th>mid</th><th>mobile</th><th>price</th><th>apply_date</th><th>total</th></tr>
	<c:forEach items="${list}" var="r">
		<tr><td><a href="#" onclick="return real('${r.mid}')">${r.mid}</a></td><td>${r.mobile}</td><td>${r.price}</td><td>${r.apply_date}</td><td>${r.total}</td></tr>
	</c:forEach>
</table>
<h2>下级推广</h2>
<table border="1" id="real"><tr><th>mid</th><th>mobile</th><th>price</th><th>apply_date</th><th>total</th></tr></table>
<script>
function real(mid) {
	fetch('syauth.do?method=getRturnDetailRealByMid&mid=' + encodeURIComponent(mid))
		.then(function (r) { return r.json(); })
		.then(function (rows) {
			var table = document.getElementById('real');
			while (table.rows.length > 1) { table.deleteRow(1); }
			rows.forEach(function (d) {
				var row = table.insertRow();
				[d.mid, d.mobile, d.price, d.apply_date, d.total].forEach(function (v) { row.insertCell().textContent = v; });
			});
		});
	return false;
}
</script>
</body>
</html>
