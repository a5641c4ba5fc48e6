/*
 * Two ordering modes; Scene defaults to linear and parcels the ordinal.
 */
package com.alvaza.models;

public enum PermutationMode {
    LINEAR_MODE, COMBINATION_MODE
}
