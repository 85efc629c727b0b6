/*
 * An empty class with no fields and a no-argument constructor as its only member.
 */
package com.galralor.iktv.entity;

public class Score {

    public Score(){}
}
