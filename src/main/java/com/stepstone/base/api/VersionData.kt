package com.stepstone.base.api

/** The data of the version answer: the API's version and the server's time. */
class VersionData(val apiVersion: String?, val serverTime: String?)
