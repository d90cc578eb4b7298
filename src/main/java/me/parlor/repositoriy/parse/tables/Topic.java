/*
 * Maps the "Topic" Parse class to ITopic, returning the row's name field from getName, or null
 * when that field is unset.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import me.parlor.domain.components.history.ITopic;

@ParseClassName("Topic")
public class Topic
    extends ParseObject
    implements ITopic {

  private static final String FIELD_NAME = "name";

  public Topic() {
  }

  @Override
  public String getName() {
    return getString(FIELD_NAME);
  }
}
