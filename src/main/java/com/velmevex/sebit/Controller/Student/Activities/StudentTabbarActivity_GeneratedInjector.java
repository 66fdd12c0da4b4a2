/*
 * Declares a Hilt entry point, installed in the activity component, through which dependencies are
 * injected into StudentTabbarActivity.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StudentTabbarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StudentTabbarActivity_GeneratedInjector {
  void injectStudentTabbarActivity(StudentTabbarActivity unsafeCastedInput);
}
