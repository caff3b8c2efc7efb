package com.stepstone.base.api

/** The data of the version answer. */
class VersionData
