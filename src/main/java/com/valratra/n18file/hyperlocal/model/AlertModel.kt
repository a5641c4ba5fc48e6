package com.valratra.n18file.hyperlocal.model

/**Model to pass "alert_due" and "alert_bulletin_id".**/
data class AlertModel(val alert_bulletin_id:Int,val alert_due:String)
