package com.valratra.n18file.hyperlocal.model

//Model for app messages shown to the user.
data class AppInfoModel(val message1: String,val message2: String, val showInfo: Boolean)
