/*
 * Fixed thread id constant, named as the admin thread.
 */
package me.parlor.repositoriy.firebase.entity.chat;

public interface ChatConstants {
  String ADMIN_THREAD_ID = "-KZ1WlcGzJp2J5Mu5RkO";

}
