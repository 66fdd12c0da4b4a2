/*
 * Declares the entry point the Hilt base class casts its component to, to inject
 * CalendarActivityVtwo.
 */
package com.velmevex.sebit.Controller.Common;

public interface CalendarActivityVtwo_GeneratedInjector {
  void injectCalendarActivityVtwo(CalendarActivityVtwo calendarActivityVtwo);
}
