/*
 * Gson type token capturing BulletinMainModel for generic-aware JSON deserialization.
 */
package com.valratra.n18file.hyperlocal.view

import com.google.gson.reflect.TypeToken
import com.valratra.n18file.hyperlocal.model.BulletinMainModel

class BulletinMainModelTypeToken : TypeToken<BulletinMainModel>()
