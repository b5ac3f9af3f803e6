<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>蜂巢</title></head>
<body>
<h1>蜂巢</h1>
<p><a href="tjix.do?method=getHiveUserDetails">邀请的会员</a> <a href="tjix.do?method=getHiveMerchantsDetails">邀请的商家</a></p>
<p>hive_flag ${hive_flag}</p>
<p>商家 <span id="merchantsResult"><c:out value="${merchantsResult}"/></span></p>
<p>三个月积分 <span id="final_list"><c:out value="${final_list}"/></span></p>
<table border="1">
	<tr><th>网点</th></tr>
	<c:forEach items="${list}" var="h">
		<tr><td><c:out value="${h}"/></td></tr>
	</c:forEach>
</table>
<h2>实时积分</h2>
<pre id="realtime"></pre>
<script>
function realtime() {
	fetch('tjix.do?method=getMerchantsHiveDataRealTime')
		.then(function (r) { return r.text(); })
		.then(function (t) { document.getElementById('realtime').textContent = t; });
}
realtime();
setInterval(realtime, 5000);
</script>
</body>
</html>
