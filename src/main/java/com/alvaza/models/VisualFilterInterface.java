/*
 * Contract for taking a whole filter list or single filter changes; MediaObject has matching list
 * methods but does not declare this interface.
 */
package com.alvaza.models;

import com.alvaza.exception.InvalidArgumentException;

import java.util.List;

public interface VisualFilterInterface {

    void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException;

    void changeFilter(int type, float... args) throws InvalidArgumentException;

    void changeFilter(VisualFilterConfig config) throws InvalidArgumentException;

    List<VisualFilterConfig> getFilterList();
}
