/*
 * Plain three-value enum with no attached data; callers branch on the constant.
 */
package com.velmevex.sebit.Model.Enums;

public enum  MissingPageType {
    OpenMissingPage,
    OpenSubjectExam,
    PassPassableSubject
}
