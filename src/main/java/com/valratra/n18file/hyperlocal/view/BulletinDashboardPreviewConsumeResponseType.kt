/*
 * Gson type token that captures BulletinMainModel as a runtime type for parsing.
 */
package com.valratra.n18file.hyperlocal.view

import com.google.gson.reflect.TypeToken
import com.valratra.n18file.hyperlocal.model.BulletinMainModel

class BulletinDashboardPreviewConsumeResponseType :
    TypeToken<BulletinMainModel>()
