<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商户注册：证件信息</title></head>
<body>
<h1>商户注册：身份证与营业执照</h1>
<form action="dic.do?method=merchantsinfo&type_flag=${type_flag}" method="post" enctype="multipart/form-data" onsubmit="return send(this)">
	<label><input type="radio" name="type" value="1" checked> 个人</label>
	<label><input type="radio" name="type" value="2"> 企业</label><br>
	姓名 <input name="username"><br>
	身份证号 <input name="card"><br>
	身份证有效期 <input name="begin1" placeholder="yyyy-MM-dd"> 至 <input name="end1" placeholder="yyyy-MM-dd"><br>
	身份证照片 <input type="file" name="cardfielis"><br>
	营业执照号 <input name="license"><br>
	营业执照有效期 <input name="begin2" placeholder="yyyy-MM-dd"> 至 <input name="end2" placeholder="yyyy-MM-dd"><br>
	营业执照照片 <input type="file" name="licensefile"><br>
	组织机构代码（个人） <input name="organization"><br>
	税务登记证号（企业） <input name="taxcard"><br>
	<button type="submit">下一步</button>
</form>
<p id="message"></p>
<script>
function send(form) {
	fetch(form.action, {method: 'POST', body: new FormData(form)})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200' && m.url) { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
}
</script>
</body>
</html>
