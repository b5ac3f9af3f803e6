<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>VIP卡模板</title></head>
<body>
<h1>VIP卡模板</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<p><a href="dic.do?method=govipCardAdd">添加VIP卡</a></p>
<table border="1">
	<tr><th>id</th><th>name</th><th>templatepath</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${pageSupport.result}" var="t" begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${t.id}</td><td>${t.name}</td><td>${t.templatepath}</td><td>${t.state}</td><td>${t.sysdate}</td></tr>
	</c:forEach>
</table>
<c:set var="pageurl" value="dic.do?method=getTemplatevip"/>
<p><c:if test="${pageSupport.currentPageNo > 1}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo - 1}">上一页</a></c:if>
	第${pageSupport.currentPageNo}/${pageSupport.totalPageCount}页，共${pageSupport.totalRecordCount}条
	<c:if test="${pageSupport.currentPageNo < pageSupport.totalPageCount}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo + 1}">下一页</a></c:if></p>
<h2>生成模板</h2>
<form id="saveTemplatevip" action="dic.do?method=saveTemplatevip" method="post" enctype="multipart/form-data">
	模板名称 <input name="name"><br>
	模板图片 <input type="file" name="cardfielthe"><br>
	<button type="submit">上传</button>
</form>
<p id="message"></p>
<script>
document.getElementById('saveTemplatevip').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new FormData(this)})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200') { location.reload(); }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
};
</script>
</body>
</html>
