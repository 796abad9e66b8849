package com.evrerel.ercs.tech.log;

public final class R {
}
