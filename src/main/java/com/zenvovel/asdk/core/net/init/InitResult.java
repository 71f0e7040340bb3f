package com.zenvovel.asdk.core.net.init;

/**
 * The data of a successful init; the server sends no fields that the SDK reads.
 */
public class InitResult {
}
