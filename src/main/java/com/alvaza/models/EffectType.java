/*
 * The two effect kinds accepted by EffectInfo's type constructor.
 */
package com.alvaza.models;

public enum EffectType {
    TREMBLE, SPOTLIGHT
}
