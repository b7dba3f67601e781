package com.lanvatro.Models;

/**
 * The error part of a start-stream answer ("errorWowza"); no member of it is read.
 */
public class ErrorWowza {
}
