package com.stepstone.base.api

class AlertApi
