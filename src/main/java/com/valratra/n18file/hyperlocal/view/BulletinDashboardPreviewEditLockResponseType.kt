/*
 * Gson type token that captures GetEditLockResponseModel as a runtime type for parsing.
 */
package com.valratra.n18file.hyperlocal.view

import com.google.gson.reflect.TypeToken
import com.valratra.n18file.hyperlocal.model.GetEditLockResponseModel

class BulletinDashboardPreviewEditLockResponseType :
    TypeToken<GetEditLockResponseModel>()
