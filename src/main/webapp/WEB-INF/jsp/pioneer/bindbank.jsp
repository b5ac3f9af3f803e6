<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>绑定银行卡</title></head>
<body>
<h1>绑定银行卡</h1>
<p>${messageCallBack}</p>
<form action="dic.do?method=merchantsBindbank" method="post">
	银行卡号 <input id="card" name="card"> <span id="cardinfo"></span><br>
	开户银行 <input id="bank" name="bank"><br>
	银行编号 <input name="bankno"><br>
	卡类型（1借记卡 2信用卡） <input id="type" name="type"><br>
	持卡人姓名 <input name="realname"><br>
	身份证号 <input name="identity"><br>
	提现密码 <input name="password" type="password"><br>
	<button type="submit">绑定</button>
</form>
<script>
document.getElementById('card').onchange = function () {
	fetch('syauth.do?method=getBankCardTypeByCardno&cardno=' + encodeURIComponent(this.value))
		.then(function (r) { return r.json(); })
		.then(function (m) {
			document.getElementById('cardinfo').textContent = m.status == '200' ? m.bankTrueName + ' ' + m.cardTypeNmae : m.message;
			if (m.status == '200') {
				document.getElementById('bank').value = m.bankTrueName;
				document.getElementById('type').value = m.type;
			}
		});
};
</script>
</body>
</html>
