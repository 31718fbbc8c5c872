/*
 * Categories assigned by ZergEntityIntelClassifier; null there means none.
 */
package com.calmera.entity.strategy;

public enum ZergIntelType {
    DEFENDER,
    ECONOMIC,
    COMMANDER,
    TAME_SUPPORT
}
